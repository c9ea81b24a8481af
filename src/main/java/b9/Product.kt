/*
 * One store entry. The price is kept as display text, not as a number.
 */
package b9

class Product(val title: String, val price: String)
