package com.calrovan.editor.ui.mycontent

/** Shows the bar of the select mode; its close and delete buttons run [clickClose] and [clickDelete]. */
interface SelectCreationsIf {
    fun bindSelect(clickClose: () -> Unit, clickDelete: () -> Unit)
}
