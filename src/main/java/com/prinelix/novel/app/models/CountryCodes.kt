/*
 * Immutable pair of a country's name and its code string.
 */
package com.prinelix.novel.app.models

data class CountryCodes (val countryName : String, val countryCode : String)
