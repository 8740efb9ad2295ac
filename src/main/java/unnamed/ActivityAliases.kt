package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager

// Other names that the code gives to AndroidX activity and fragment types.
typealias ResultActivity = ComponentActivity
typealias ActivityResultData = ActivityResult
typealias LaunchedFragmentRecord = FragmentManager.LaunchedFragmentInfo
