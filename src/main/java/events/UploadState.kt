package events

typealias UploadState = ShareProgress
