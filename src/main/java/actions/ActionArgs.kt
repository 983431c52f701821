package actions

/** The argument that DatabaseTask's kind 0 takes; the task reads none of its members. */
class ActionArgs
