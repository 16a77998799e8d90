/*
 * Implements an unbounded queue as a singly linked list of nodes that starts with an empty
 * sentinel. offer swaps a new node in as the producer end with getAndSet and only then links the
 * old end to it. poll moves the consumer end forward one node and takes that node's value, leaving
 * the node as the next sentinel. The queue is empty when both ends point at the same node.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue<T> implements ElementQueue<T> {

    /**
     * Last node of the linked list, swapped in by producers.
     */
    public final AtomicReference<Node<T>> producerNode;

    /**
     * Node before the next element to poll, used by the consumer.
     */
    public final AtomicReference<Node<T>> consumerNode;

    public LinkedQueue() {
        producerNode = new AtomicReference<Node<T>>();
        consumerNode = new AtomicReference<Node<T>>();
        // One valueless node serves as both ends, so a new queue reports empty and the first offer
        // links straight onto it.
        Node<T> node = new Node<T>();
        setConsumerNode(node);
        swapProducerNode(node);
    }

    public Node<T> loadConsumerNode() {
        return consumerNode.get();
    }

    public Node<T> peekConsumerNode() {
        return consumerNode.get();
    }

    public Node<T> loadProducerNode() {
        return producerNode.get();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty());
    }

    @Override
    public boolean offerPair(T first, T second) {
        offer(first);
        offer(second);
        return true;
    }

    public void setConsumerNode(Node<T> node) {
        consumerNode.lazySet(node);
    }

    public Node<T> swapProducerNode(Node<T> node) {
        return producerNode.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        return peekConsumerNode() == loadProducerNode();
    }

    @Override
    public boolean offer(final T element) {
        // Null is refused because poll returns null to mean empty.
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Node<T> nextNode = new Node<T>(element);
        Node<T> prevNode = swapProducerNode(nextNode);
        prevNode.setNext(nextNode);
        return true;
    }

    @Override
    @Nullable
    public T poll() {
        Node<T> currConsumerNode = loadConsumerNode();
        Node<T> nextNode = currConsumerNode.getNext();

        if (nextNode != null) { // we have to null out the value because we are going to hang on to the node
            final T nextValue = nextNode.takeValue();
            setConsumerNode(nextNode);
            return nextValue;

        } else if (currConsumerNode != loadProducerNode()) { // spin, we are no longer wait free
            // The producer end has moved but its link is not yet set, because offer swaps before
            // it links; the loop waits until that link appears.
            do {
                nextNode = currConsumerNode.getNext();
            } while (nextNode == null);

            final T nextValue = nextNode.takeValue();
            setConsumerNode(nextNode);
            return nextValue;
        }
        return null;
    }

    /**
     * Each node is itself the atomic reference to its successor, so getNext and setNext act on the
     * link without an extra field.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        public static final long serialVersionUID = 2404266111789071508L;
        public E value;

        public Node() {
        }

        public Node(E val) {
            setValue(val);
        }

        /**
         * Gets the current value and nulls out the reference to it from this node.
         *
         * @return value
         */
        public E takeValue() {
            final E v = getValue();
            // Clearing the value lets the retained sentinel node stop referencing an element the
            // queue has already handed out.
            setValue(null);
            return v;
        }

        public E getValue() {
            return value;
        }

        public Node<E> getNext() {
            return get();
        }

        public void setNext(Node<E> n) {
            lazySet(n);
        }

        public void setValue(E val) {
            value = val;
        }
    }
}
