/*
 * Creates a new EraseLoadingDialog each call, used as oldDialog's lazy initializer.
 */
package com.calrovan.editor.portrait.old

import com.calrovan.editor.eraseperson.dialog.EraseLoadingDialog

object OldDialogFactory : () -> EraseLoadingDialog {

    override fun invoke(): EraseLoadingDialog {
        return EraseLoadingDialog()
    }
}
