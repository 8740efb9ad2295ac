package unnamed

import androidx.activity.ComponentActivity

// Other names that the code gives to AndroidX activity types.
typealias ResultActivity = ComponentActivity
