package app.model

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionOption(val option: String, val optionStr: String? = null) : Parcelable {
    /**
     * As a body property, it stays out of parcelling, equals and Room columns.
     */
    @Ignore
    val optionState = MutableLiveData(0)
}
