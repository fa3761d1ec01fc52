package svga;

/** A loaded SVGA animation, named by its asset. */
public class VideoEntity {
    public final String name;

    public VideoEntity(String name) {
        this.name = name;
    }
}
