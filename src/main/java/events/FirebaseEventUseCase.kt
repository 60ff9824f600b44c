package events

typealias FirebaseEventUseCase = AccountDeletionFlowEvent
