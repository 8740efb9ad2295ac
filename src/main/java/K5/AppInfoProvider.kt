package K5

/** The installed app's own details, as the start screen takes them: nothing of them is read there yet. */
class AppInfoProvider
