// Stand-in for Glide's RequestManagerTreeNode (NotificationParams tag 14; only its toString is kept).
package app.tasks;

public interface TaskListener {
}
