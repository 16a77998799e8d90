package app.androidx

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Starts intent for a result; the returned Single2 hands the result to whoever subscribes. */
fun <F : Fragment> F.startActivityForResult(intent: Intent, options: Bundle? = null): Single2<Intent> =
    ActivityResultHelper.startActivityForResult(this, intent, options)

fun <A : FragmentActivity> A.startActivityForResult(intent: Intent, options: Bundle? = null): Single2<Intent> =
    ActivityResultHelper.startActivityForResult(this, intent, options)
