package app.androidx

/** An age filter with its type, FaceViewModel's BABY or OLD. */
class AgingFilterItem(val type: Int, val filter: AgingFilter)
