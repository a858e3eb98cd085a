// Stand-in for Glide's RequestManagerFragment, the fragment a RequestManagerTreeNode belongs to.
package app.tasks;

public class ListenerFragment {
}
