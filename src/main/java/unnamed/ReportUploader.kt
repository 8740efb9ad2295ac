package unnamed

/** Binding 30: the uploader of reports. */
class ReportUploader
