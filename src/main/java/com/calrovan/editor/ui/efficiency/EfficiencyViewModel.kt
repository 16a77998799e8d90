package com.calrovan.editor.ui.efficiency

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.androidx.FrameEntity
import app.androidx.FrameRepository
import com.calrovan.editor.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The canvas sizes of the resize picker and the chosen one, by name.
 */
class EfficiencyViewModel(application: Application) : AndroidViewModel(application) {

    val selectedFrame: BehaviorSubject<String> = BehaviorSubject.create()

    fun selectFrame(name: String) {
        selectedFrame.onNext(name)
    }

    /**
     * The custom entry and the bundled landscape, portrait and square sizes first, then the sizes
     * of the template catalogue.
     */
    fun frameListObservable(context: Context): Observable<List<FrameEntity>> {
        val bundled = listOf(
            FrameEntity(null, context.getString(R.string.efficiency_custom), "1080*1080", "", null),
            FrameEntity(null, context.getString(R.string.efficiency_landscape), "1920*1080", "", null),
            FrameEntity(null, context.getString(R.string.efficiency_portrait), "1080*1920", "", null),
            FrameEntity(null, context.getString(R.string.efficiency_square), "1080*1080", "", null)
        )
        return FrameRepository.INSTANCE.frames.map { bundled + it }
    }
}
