/*
 * Mutable pair of a permission-name array and an integer request code.
 */
package app.events

class PermissionRequest(var permissions: Array<String>, var requestCode: Int)
