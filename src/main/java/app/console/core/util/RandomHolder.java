/*
 * A shared static Random that tests swap out through draw in MainScreenTest to fix an outcome.
 */
package app.console.core.util;

import java.util.Random;

/**
 * Holds the Random that decides whether a site opens behind an interstitial.
 */
public class RandomHolder {
    public static RandomHolder instance;
    public static Random random = new Random();
}
