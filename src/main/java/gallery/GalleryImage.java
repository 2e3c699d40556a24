/*
 * Plain holder; ImageAdapter filters and groups images by bucketName.
 */
package gallery;

/**
 * One image of the device: its file and the folder (bucket) it is in.
 */
public class GalleryImage {
    public String path;
    public String bucketName;
}
