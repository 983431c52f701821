/*
 * Pairs a choice id with the sub choices picked for it, with -1 as the unset id.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextChoiceToSubmit(
        var choiceId: Int = -1,
        var subsChosen: List<NextSubChoiceToSubmit> = emptyList()
) : Parcelable
