package unnamed

/** Something that loads data for a screen (ServiceHolder keeps the audio language it loads with). */
interface DataLoader
