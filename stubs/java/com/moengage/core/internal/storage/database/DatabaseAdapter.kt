// Stand-in for MoEngage's database adapter (com.moengage:moe-android-sdk, which no registry
// serves): only handed on to the modules at a database migration.
package com.moengage.core.internal.storage.database

abstract class DatabaseAdapter
