package com.calrovan.editor.ui.mycontent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.androidx.RecordRepository
import app.androidx.TemplateRecord
import io.reactivex.Observable

/** The saved records and the favourites among them, each emitted again whenever the records change. */
class MyContentViewModel(application: Application) : AndroidViewModel(application) {

    val recordListObservable: Observable<List<TemplateRecord>>
        get() = RecordRepository.getRecords()

    val collectListObservable: Observable<List<TemplateRecord>>
        get() = RecordRepository.getCollects()
}
