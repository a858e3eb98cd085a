// Stand-in for Glide's DataUrlLoader.DataDecoder (the merged class's decode is the static NotificationParams.decodeImageDataUrl).
package loader;

public interface LoaderFactory {
}
