package events

import app.events.DownloadProgress

typealias UploadState = DownloadProgress
