package app.filters.models

import app.galneto.GalneToOption

/** A filter the restaurant list's filter sheet offers: an option with the predicate restaurants must pass. */
typealias FilterGroup = GalneToOption
