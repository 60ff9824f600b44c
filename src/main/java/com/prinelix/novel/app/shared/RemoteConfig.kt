package com.prinelix.novel.app.shared

/**
 * The app's own remote settings holder that AppSettings keeps; nothing reads a member of it yet.
 */
class RemoteConfig
