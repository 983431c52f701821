package app.ordertype

/** The order-type summary the restaurant page shows beside its order-type picker (none is built yet: the page passes null). */
class OrderTypeInfo
