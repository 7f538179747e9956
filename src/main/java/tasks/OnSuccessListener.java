/*
 * Interface with no methods; only its type parameter carries the result type.
 */
package tasks;

public interface OnSuccessListener<ResultT> {
}
