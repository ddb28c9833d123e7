@file:JvmName("LayoutInflaterHelper")

package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of a parent's context. */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)
