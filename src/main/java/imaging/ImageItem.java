package imaging;

/**
 * A picture file of the gallery; sorting puts the newest first.
 */
public class ImageItem implements Comparable<ImageItem> {
    public String filePath;
    public long lastModified;

    public ImageItem(String filePath, long lastModified) {
        this.filePath = filePath;
        this.lastModified = lastModified;
    }

    @Override
    public int compareTo(ImageItem other) {
        return Long.compare(other.lastModified, lastModified);
    }
}
