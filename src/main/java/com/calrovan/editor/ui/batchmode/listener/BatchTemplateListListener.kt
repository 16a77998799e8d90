package com.calrovan.editor.ui.batchmode.listener

import com.calrovan.editor.temlpate.viewdata.TemplateData

/** A template picked in the batch screen's template list. */
interface BatchTemplateListListener {
    fun onTemplateClick(templateData: TemplateData, position: Int)
}
