#!/usr/bin/env bash
# Stand-in for the DMA device: answers its text protocol on a pseudo-terminal at /dev/ttyUSB9.
socat pty,raw,echo=0,link=/dev/ttyUSB9 pty,raw,echo=0,link=/tmp/dma-device &
trap 'kill $!' EXIT
sleep 1
declare -A memory

answer() {
	case $1 in
		name) echo DMA; return ;;
		version) echo v1.2; return ;;
		read | write) ;;
		*) echo "ERR COMMAND"; return ;;
	esac
	case $2 in
		bool) pattern='^(true|false)$' ;;
		int) pattern='^-?[0-9]{1,9}$' ;;
		float) pattern='^-?[0-9.]+([eE][-+]?[0-9]+)?$' ;;
		string) pattern='^.{0,32}$' ;;
		*) echo "ERR TYPE"; return ;;
	esac
	if [[ ! $3 =~ ^[0-9]{1,3}$ ]] || (( 10#$3 > 255 )); then
		echo "ERR ADDRESS"
	elif [[ $1 == read ]]; then
		echo "${memory[$3]:-0}"
	elif [[ ! $4 =~ $pattern ]]; then
		echo "ERR VALUE"
	else
		memory[$3]=$4
		echo "# $4 written at $3"
		echo OK
	fi
}

# Opens the device end again each time the host closes the port.
while true; do
	while read -r command type address value; do
		answer "$command" "$type" "$address" "$value"
	done < /tmp/dma-device > /tmp/dma-device
done
