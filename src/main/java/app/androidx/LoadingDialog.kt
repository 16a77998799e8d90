package app.androidx

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import com.calrovan.editor.databinding.DialogLoadingBinding

/** A dialog that blocks the screen while work is in progress. */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
