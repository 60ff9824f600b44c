/*
 * Defines thirty-one top-level Int constants, numbered 0 through 30 with no gaps or repeats, that
 * serve as codes for kinds of list items. Because they are const val, they are inlined at compile
 * time and can appear as when branches.
 */
package com.prinelix.novel.model

/**
 * Zero marks no item kind, so a new code must not reuse it or any other taken value.
 */
const val ITEM_NONE = 0
const val ITEM_WALLET_USAGE_HISTORY = 1
const val ITEM_WALLET_PURCHASE_HISTORY = 2
const val ITEM_STORE_PLAN = 3
const val ITEM_STORE_SUBSCRIPTION_PLAN = 4
const val ITEM_STORE_LOGIN_BALANCE = 5
const val ITEM_STORE_PROMO_CODE = 6
const val ITEM_HEADER_TEXT = 7
const val ITEM_WALLET_EMPTY_TRANSACTION = 8
const val ITEM_WALLET_UNLOCK = 9
const val ITEM_WEB_VIEW = 10
const val ITEM_EMPTY_SPACE_VIEW = 11
const val ITEM_SUBSCRIPTION_PACKAGE = 12
const val ITEM_STORE_OFFER_PURCHASE_PLAN = 13
const val ITEM_STORIES_SHARE = 14
const val ITEM_WIDGET_SHOW = 15
const val ITEM_WIDGET_SHOW_ITEM = 16
const val ITEM_WIDGET_USER = 17
const val ITEM_WIDGET_USER_ITEM = 18
const val ITEM_REPORT_CONTENT_ITEM = 19
const val ITEM_STORE_WALLET_MONEY = 20
const val ITEM_STORE_PROMOTIONAL_IMAGE = 21
const val ITEM_STORE_PROMOTIONAL_IMAGE_CAROUSEL = 22
const val ITEM_STORE_PROMOTIONAL_VIDEO = 23
const val ITEM_STORE_BACKGROUND = 24
const val ITEM_INVITE = 25
const val ITEM_STORE_HELP = 26
const val ITEM_EPISODE = 27
const val ITEM_PROGRESS = 28
const val ITEM_NUDGE = 29
/**
 * This is the highest code in use, so a new kind would take 31 to keep every value unique.
 */
const val ITEM_MODAL_BANNER = 30
