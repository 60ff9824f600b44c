/*
 * Carries no fields; receivers act only on this type arriving.
 */
package com.prinelix.novel.model.events

class OpenMyLibrarySortingOptionsEvent
