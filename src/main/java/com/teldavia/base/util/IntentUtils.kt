/*
 * Builds a Bundle from alternating key/value arguments and ends an Activity, or a Fragment's host
 * activity, with an OK or cancelled result. finishWithSuccess and finishWithFailure both delegate
 * to setResultAndFinish with no bundle. A bundle built by buildBundle can be passed to
 * setResultAndFinish to return extras to the caller.
 */
package com.teldavia.base.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import logging.Logger

object IntentUtils {

    /**
     * 当结果不成功时，对应的activity或者fragment finish
     */
    fun finishWithFailure(atyOrFrag: Any?) {
        setResultAndFinish(isSuccess = false, atyOrFrag, null)
    }

    /**
     * @param args <key, value, ...>
     */
    fun buildBundle(vararg args: Any): Bundle {
        val bundle = Bundle()
        var i = 0
        // Arguments are read in pairs, key then value; an odd count makes the last args[i + 1]
        // lookup throw.
        while (i < args.size) {
            val key = args[i].toString()
            val value = args[i + 1]
            // Branch order decides the storage type: a String matches CharSequence before
            // Serializable, so it is stored with putString. An object that is both Parcelable and
            // Serializable is stored as Parcelable.
            when (value) {
                is CharSequence -> {
                    bundle.putString(key, value.toString())
                }
                is Boolean -> {
                    bundle.putBoolean(key, value)
                }
                is Int -> {
                    bundle.putInt(key, value)
                }
                is Parcelable -> {
                    bundle.putParcelable(key, value)
                }
                is Serializable -> {
                    bundle.putSerializable(key, value)
                }
                is List<*> -> {
                    if (value.isNotEmpty()) {
                        when (value[0]) {
                            is String -> {
                                bundle.putStringArrayList(key, value as ArrayList<String>)
                            }
                            is Parcelable -> {
                                bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
                            }
                        }
                    }
                }
                else -> {
                    "${value} is not role"
                }
            }
            // Skips past the key and its value to the next pair.
            i += 2
        }

        return bundle
    }

    /**
     * @param contextObj 可以是Activity 或者Fragment
     */
    fun setResultAndFinish(isSuccess: Boolean, contextObj: Any?, bundle: Bundle?) {
        // A null target returns without setting a result or finishing.
        val activity = contextObj ?: return
        // A Fragment resolves to its host activity, which is null when it is detached. Any other
        // non-Activity object fails the cast with ClassCastException.
        val act = if (activity is Fragment) {
            activity.activity
        } else {
            activity as Activity
        }
        if (act == null || act.isFinishing) {
            Logger.log("IntentUtils activity is null or is finishing")
            return
        }
        // Activity.RESULT_OK=-1, RESULT_CANCELED=0
        val result = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
        // With a bundle, the extras travel in a fresh Intent; without one, only the result code is
        // set.
        bundle?.let {
            val intent = Intent()
            intent.putExtras(it)
            act.setResult(result, intent)
        } ?: act.setResult(result)
        // finish comes after setResult so the chosen result is what the calling activity receives.
        act.finish()
    }

    /**
     * 当结果成功时，对应的activity或者fragment finish
     */
    fun finishWithSuccess(atyOrFrag: Any?) {
        setResultAndFinish(isSuccess = true, atyOrFrag, null)
    }

}
