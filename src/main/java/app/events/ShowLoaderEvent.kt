package app.events

/**
 * The loader without a message: subscribers of ShowMessageEvent receive it.
 */
class ShowLoaderEvent : ShowMessageEvent()
