/*
 * Stateless marker class whose instances carry no data and compare by identity.
 */
package com.prinelix.novel.app.gallelio.model.event

class ReloadDataEvent
