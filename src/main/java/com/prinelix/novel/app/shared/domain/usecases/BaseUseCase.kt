package com.prinelix.novel.app.shared.domain.usecases

/**
 * The common supertype of the use cases.
 */
abstract class BaseUseCase
