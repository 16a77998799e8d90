package app.androidx

/** EventBus event: whether the user's saved works list is empty. */
class MyContent(val isEmpty: Boolean)
