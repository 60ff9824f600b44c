package com.prinelix.novel.app.models;

/**
 * One image url entry of an UnSplashResponse; nothing reads its keys.
 */
public class SplashUrl {
}
