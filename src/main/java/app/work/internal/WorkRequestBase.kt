package app.work.internal

import androidx.work.impl.model.WorkSpec
import java.util.UUID

/**
 * Base for work requests: an id, its work spec and tags.
 */
internal abstract class WorkRequestBase constructor(
        val id: UUID,
        val workSpec: WorkSpec,
        val tags: Set<String>
)
