/*
 * Answer option text with an optional second string, which can be parcelled, plus a live selection
 * state that is neither stored by Room nor parcelled.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.room.Ignore

// Parcelled by hand: the Maven Kotlin compiler takes no parcelize plugin.
data class QuestionOption(@get:JvmName("getText") val option: String, val optionStr: String? = null) : Parcelable {
    /**
     * Starts at 0 in every new instance, so an option read back from a parcel loses its selection.
     */
    @Ignore
    @get:JvmName("getSelectStatus")
    val optionState = MutableLiveData(0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(option)
        dest.writeString(optionStr)
    }

    companion object CREATOR : Parcelable.Creator<QuestionOption> {
        /**
         * Reads in the order writeToParcel writes, and a null first string makes the !! throw.
         */
        override fun createFromParcel(source: Parcel) = QuestionOption(source.readString()!!, source.readString())
        override fun newArray(size: Int) = arrayOfNulls<QuestionOption>(size)
    }
}
