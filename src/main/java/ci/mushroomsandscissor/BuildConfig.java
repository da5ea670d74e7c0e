package ci.mushroomsandscissor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
