/*
 * Suspends until PreviewActivity.permissionDialog completes, doing nothing else.
 */
package com.bridazo.gardenphoto.activity

suspend fun PreviewActivity.permissionDialogResult(){
    permissionDialog()
}
