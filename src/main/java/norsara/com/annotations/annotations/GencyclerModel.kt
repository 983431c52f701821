/*
 * Empty marker interface; GencyclerAdapter accepts only classes that implement it.
 */
package norsara.com.annotations.annotations

interface GencyclerModel
