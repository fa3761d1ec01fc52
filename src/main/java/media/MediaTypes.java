package media;

/** The media type of a post from its MIME type. */
public final class MediaTypes {
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    private MediaTypes() {
    }

    public static boolean isVideo(String mimeType) {
        return getMediaType(mimeType) == VIDEO;
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** VIDEO for a video/* type; anything else (a shared card has none) is an IMAGE. */
    public static int getMediaType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video") ? VIDEO : IMAGE;
    }
}
