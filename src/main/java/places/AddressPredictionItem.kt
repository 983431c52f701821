package places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import norsara.com.annotations.annotations.GencyclerModel

/** One row of the address prediction list; a row may lack its prediction. */
data class AddressPredictionItem(val prediction: AutocompletePrediction?) : GencyclerModel
