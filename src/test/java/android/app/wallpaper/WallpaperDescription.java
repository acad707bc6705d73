// Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the
// SDK 35 jar lacks, so WallpaperManager can't load in tests without it. Nothing uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
