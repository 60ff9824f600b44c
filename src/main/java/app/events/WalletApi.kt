package app.events

/**
 * The delete_account deep link: subscribers of DeleteAccountEvent receive it.
 */
class WalletApi(url: String?) : DeleteAccountEvent(url)
