package app.androidx

/** EventBus event: show the main screen's tab at [page]. */
class MainPage(val page: Int)
